/*
 * Gson-mapped realtime message whose three fields start as the "treasuredrop" application, an
 * UNKNOWN type and the IGNORE action, so these values remain whenever the JSON omits the matching
 * keys; the getters return the fields as they are.
 */
package io.wondrous.sns.data.messages;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import io.wondrous.sns.data.realtime.MessageType;
import io.wondrous.sns.data.model.UnsupportedFeatureAction;

import org.jetbrains.annotations.NotNull;

public class TmgTreasureDropRealtimeMessage implements TmgRealtimeMessage {

    @SerializedName("application") @NonNull
    public String application = "treasuredrop";

    @SerializedName("type") @NonNull
    public MessageType type = MessageType.UNKNOWN;

    @SerializedName("incompatibleAction") @NonNull
    public UnsupportedFeatureAction incompatibleAction = UnsupportedFeatureAction.IGNORE;

    /**
     * Gson uses this no-argument constructor, so the field defaults are set before the annotated
     * keys are filled.
     */
    public TmgTreasureDropRealtimeMessage() {
    }

    @Override
    @NonNull
    public String getApplication() {
        return application;
    }

    @NotNull
    @Override
    public UnsupportedFeatureAction getIncompatibleAction() {
        return incompatibleAction;
    }

    @Override
    @NonNull
    public MessageType getType() {
        return type;
    }
}
