package sns.vip.upsell

interface VipUpsellComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: VipUpsellDialogFragment)
}
