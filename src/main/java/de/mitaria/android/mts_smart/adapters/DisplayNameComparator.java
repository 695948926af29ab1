/*
 * Sorts products by the display name from MainApplication.formatItemName and puts products whose
 * raw name is null after all named ones. BY_DISPLAY_NAME is one shared instance, as the comparator
 * holds no state.
 */
package de.mitaria.android.mts_smart.adapters;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.webservice.models.Product;

import java.util.Comparator;

final class DisplayNameComparator implements Comparator {

        static final Comparator BY_DISPLAY_NAME = new DisplayNameComparator();

        private DisplayNameComparator() {
        }

        @Override
        public final int compare(Object arg1, Object arg2) {
            Product asset1 = (Product) arg1;
            Product asset2 = (Product) arg2;

            // No names - they are the same, no need for further compares :-)
            if(asset1.getName() == null && asset2.getName() == null)
                return 0;

            // Null tags are sorted down
            if(asset1.getName() == null)
                return 1;

            if(asset2.getName() == null)
                return -1;

            // The null checks use getName, but the order comes from the formatted names.
            // String.compareTo is case-sensitive.
            return MainApplication.getInstance().formatItemName(asset1).compareTo(MainApplication.getInstance().formatItemName(asset2));
        }
    }
