package com.obbevio.datasource.item;

import com.obbevio.datasource.DataSourceViewBinderFactory;

/**
 * This interface extends {@link DataSourceViewBinderFactory} and adds a way to resolve types.
 */
public interface ViewItemTypeFactory extends DataSourceViewBinderFactory, ItemTypeResolver {

}
