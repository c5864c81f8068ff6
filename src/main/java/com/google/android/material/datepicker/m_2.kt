/*
 * Declares one abstract method whose Nothing return type means every implementation must throw or
 * never finish.
 */
package com.google.android.material.datepicker

/**
 * A library date-picker element whose name was lost (ClickListener kind 14, which nothing in the
 * app constructs): its h() does not return normally.
 */
abstract class m_2 {
    abstract fun h(): Nothing
}
