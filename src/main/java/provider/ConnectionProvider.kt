package provider

/**
 * Handed to the discover category's data source, which keeps it without asking anything of it.
 */
interface ConnectionProvider
