/*
 * Orders products by raw name with String.compareTo, which is case-sensitive, so "Zeta" sorts
 * before "alpha". Products with a null name go last. BY_NAME is a shared stateless instance.
 */
package de.mitaria.android.mts_smart.adapters;

import de.mitaria.android.mts_smart.webservice.models.Product;

import java.util.Comparator;

final class NameComparator implements Comparator {

        static final Comparator BY_NAME = new NameComparator();

        private NameComparator() {
        }

        @Override
        public final int compare(Object arg1, Object arg2) {
            Product asset1 = (Product) arg1;
            Product asset2 = (Product) arg2;

            if(asset1.getName() == null && asset2.getName() == null) return 0;
            if(asset1.getName() == null) return 1;
            if(asset2.getName() == null) return -1;

            return asset1.getName().compareTo(asset2.getName());
        }
}
