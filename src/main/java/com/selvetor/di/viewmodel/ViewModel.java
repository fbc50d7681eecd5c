package com.selvetor.di.viewmodel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * A qualifier for an injected ViewModel, e.g. <code>@Inject @ViewModel MyViewModel viewModel;</code>
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ViewModel {}
