/*
 * Field-less event body whose schema name records an earn-credits click.
 */
package io.wondrous.sns.data.events.model

class SnsEventEarnCreditsOpened : TmgEventBody(schema) {

    private companion object {
        private val schema = TmgEventSchema("s_mobile_tmglive_ui_earn_credits_clicked", 1)
    }
}
