package io.wondrous.sns.push.router

class CompositePushDestinationAdapter(
    private val adapters: Collection<SnsPushDestinationAdapter>
) : SnsPushDestinationAdapter {

    constructor(vararg adapters: SnsPushDestinationAdapter) : this(adapters.toList())

    /**
     * The first adapter, in list order, that knows the destination makes it; null when none does.
     */
    override fun createDestination(destination: String): SnsPushDestination? =
        adapters.asSequence().mapNotNull { it.createDestination(destination) }.firstOrNull()
}
