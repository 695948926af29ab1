/*
 * Gives DocumentAdapter one shared ordering of remote documents by the document's own name.
 * String.compareTo makes the order case-sensitive by character code, so "B" sorts before "a".
 */
package de.mitaria.android.mts_smart.adapters;

import de.mitaria.android.mts_smart.webservice.models.Document;

import java.util.Comparator;

// Orders documents by name; documents without a name go last.
final class RemoteNameComparator implements Comparator
{

    /**
     * This is the single shared instance, since the constructor is private.
     */
    static final Comparator INSTANCE = new RemoteNameComparator();

    @Override
    public final int compare(Object o1, Object o2)
    {
        // Any element that is not a Document makes these casts throw ClassCastException.
        Document document1 = (Document) o1;
        Document document2 = (Document) o2;

        if ((document1.getName() == null) && (document2.getName() == null))
            return 0;
        if (document1.getName() == null)
            return 1;
        if (document2.getName() == null)
            return -1;
        else
            return document1.getName().compareTo(document2.getName());
    }

    private RemoteNameComparator()
    {
    }

}
