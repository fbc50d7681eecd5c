/*
 * Immutable value that holds a session type, a name, an optional category and the unknown fields
 * kept by BaseInfo, with one shared ADAPTER instance. equals, hashCode and toString all use these
 * same fields.
 */
package app.ads;

import network.AdUtils;
import util.ViewModelHelper;

public final class EventGroup extends BaseInfo {
    public static final EventGroupAdapter ADAPTER = new EventGroupAdapter();
    public final SessionType type;
    public final String name;
    public final String category;

    public EventGroup(SessionType sessionType, String str, String str2, ByteString2 byteString) {
        super(byteString);
        this.type = sessionType;
        this.name = str;
        this.category = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof EventGroup)) {
                return false;
            }
            EventGroup eventGroup = (EventGroup) obj;
            // type and name are dereferenced directly, so a null in either throws
            // NullPointerException; only category is compared null-safely.
            if (!unknownFields().equals(eventGroup.unknownFields()) || !this.type.equals(eventGroup.type) || !this.name.equals(eventGroup.name) || !AdUtils.equalsNullSafe(this.category, eventGroup.category)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.cachedHashCode;
        // Zero marks the hash as not yet computed, so a value whose real hash is 0 is recomputed
        // on every call.
        if (i == 0) {
            int i1 = unknownFields().hashCode() * 37;
            int i2 = (this.type.hashCode() + i1) * 37;
            int f = ViewModelHelper.hashStep(this.name, i2, 37);
            String str = this.category;
            i = f + (str != null ? str.hashCode() : 0);
            this.cachedHashCode = i;
        }
        return i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = android.support.v4.media.g.t(", type=");
        sb.append(this.type);
        sb.append(", name=");
        sb.append(this.name);
        if (this.category != null) {
            sb.append(", category=");
            sb.append(this.category);
        }
        // The builder begins with the ", " separator, and this replace swaps those two characters
        // for the class prefix, giving EventGroup{type=..., name=...}.
        return sb.replace(0, 2, "EventGroup{").append('}').toString();
    }
}
