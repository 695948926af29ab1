/*
 * Gives DocumentAdapter one shared ordering of local documents by file name. String.compareTo
 * compares by character code, so the order is case-sensitive: "Zeta" sorts before "alpha".
 */
package de.mitaria.android.mts_smart.adapters;

import de.mitaria.android.mts_smart.webservice.models.LocalDocument;

import java.util.Comparator;

// Orders local documents by name; documents without a name go last.
final class LocalNameComparator implements Comparator
{

    /**
     * This is the single shared instance, since the constructor is private.
     */
    static final Comparator INSTANCE = new LocalNameComparator();

    @Override
    public final int compare(Object o1, Object o2)
    {
        // Any element that is not a LocalDocument makes these casts throw ClassCastException.
        LocalDocument localDocument1 = (LocalDocument) o1;
        LocalDocument localDocument2 = (LocalDocument) o2;

        if ((localDocument1.getFileName() == null) && (localDocument2.getFileName() == null))
            return 0;
        if (localDocument1.getFileName() == null)
            return 1;
        if (localDocument2.getFileName() == null)
            return -1;
        else
            return localDocument1.getFileName().compareTo(localDocument2.getFileName());
    }

    private LocalNameComparator()
    {
    }

}
