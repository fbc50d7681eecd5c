package sns.vip.progress

import sns.vip.progress.panel.VipProgressPanelFragment

interface VipProgressPanelComponent {

    /**
     * Fills the panel fragment's injected fields; call before they are read.
     */
    fun inject(fragment: VipProgressPanelFragment)
}
