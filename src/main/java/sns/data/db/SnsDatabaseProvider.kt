package sns.data.db

import android.content.Context

/**
 * Builds the database component for the service locator, when it is first asked for.
 */
internal class SnsDatabaseProvider(private val context: Context) : () -> SnsDatabaseComponent {

    override fun invoke(): SnsDatabaseComponent = SnsDatabaseComponent.newBuilder().context(context).build()
}
