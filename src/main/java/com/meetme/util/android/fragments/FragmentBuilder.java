/*
 * Declares an empty class with no fields or methods.
 */
package com.meetme.util.android.fragments;

public class FragmentBuilder {
}
