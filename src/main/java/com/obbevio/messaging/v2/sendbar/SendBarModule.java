/*
 * Supplies the send bar's presenter to the send bar graph, building it from the injected model and
 * actions controller.
 */
package com.obbevio.messaging.v2.sendbar;

import com.obbevio.messaging.base.MessagesActionsController;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class SendBarModule {

    @Provides
    public static SendBarMvp.Presenter provideSendBarPresenter(SendBarMvp.Model model,
            MessagesActionsController controller) {
        return new SendBarMvpPresenter(model, controller);
    }
}
