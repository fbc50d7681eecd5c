package com.selvetor.safety

interface SafetyPledgeComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: SafetyPledgeFragment)
}
