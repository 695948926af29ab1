package de.mitaria.android.mts_smart.adapters;

import de.mitaria.android.mts_smart.webservice.models.Product;

import java.util.Comparator;

/**
 * Orders products by title with case-sensitive String.compareTo; untitled products sort after all
 * others, and two untitled ones compare equal.
 */
final class NameComparator implements Comparator {

        static final Comparator BY_NAME = new NameComparator();

        private NameComparator() {
        }

        @Override
        public final int compare(Object arg1, Object arg2) {
            Product loc1 = (Product) arg1;
            Product loc2 = (Product) arg2;

            if(loc1.getName() == null && loc2.getName() == null) return 0;
            if(loc1.getName() == null) return 1;
            if(loc2.getName() == null) return -1;

            return loc1.getName().compareTo(loc2.getName());
        }
}
