package com.obbevio.provider.contract;

import com.obbevio.provider.CursorQueryBuilder;

/**
 * The query builder of the contracts that need no query methods of their own.
 */
public class GenericQueryBuilder extends CursorQueryBuilder<GenericQueryBuilder> {
}
