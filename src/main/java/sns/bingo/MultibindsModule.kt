package sns.bingo

import dagger.Module

/**
 * Module that SnsBingoModule includes; the bingo graph declares no multibound collections in it.
 */
@Module
internal object MultibindsModule
