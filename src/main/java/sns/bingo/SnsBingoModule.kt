/*
 * Bingo module that pulls in MultibindsModule.
 */
package sns.bingo

import dagger.Module

@Module(includes = [MultibindsModule::class])
internal object SnsBingoModule
