/*
 * Lets asset and category items be checked, unchecked and named through one type.
 */
package de.mitaria.android.mts_smart.ui;

public interface SelectableItem
{
    void setChecked(boolean isChecked);

    String getName();

    boolean isChecked();
}
