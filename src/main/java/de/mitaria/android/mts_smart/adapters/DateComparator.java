/*
 * Orders products by last update time with the newest first. Products without an update time go
 * after all others, and two such products compare as equal.
 */
package de.mitaria.android.mts_smart.adapters;

import de.mitaria.android.mts_smart.webservice.models.Product;

import java.util.Comparator;

final class DateComparator implements Comparator {

        final AssetAdapter adapter;

        private DateComparator(AssetAdapter adapter) {
            this.adapter = adapter;
        }

        DateComparator(AssetAdapter adapter, byte unused) {
            this(adapter);
        }

        @Override
        public final int compare(Object arg1, Object arg2) {
            Product asset1 = (Product) arg1;
            Product asset2 = (Product) arg2;

            if(asset1.getLastUpdate() == null && asset2.getLastUpdate() == null) return 0;
            if(asset1.getLastUpdate() != null && asset2.getLastUpdate() == null) return -1;
            if(asset1.getLastUpdate() != null && asset2.getLastUpdate() != null) {
                // For example, times 2000 and 1000 give -1, so the newer product comes first.
                // Times 1000 and 2000 reach the final return 1.
                if(asset1.getLastUpdate().getTime() > asset2.getLastUpdate().getTime())
                    return -1;
            }
            if(asset1.getLastUpdate() != null && asset2.getLastUpdate() != null) {
                if(asset1.getLastUpdate().getTime() == asset2.getLastUpdate().getTime())
                    return 0;
            }

            return 1;
        }
    }
