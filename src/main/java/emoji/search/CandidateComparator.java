/*
 * Compares LorneLio.WordSimilarity objects by similarity, passing the second argument's value to
 * gu.b.a first.
 */
package emoji.search;

import java.util.Comparator;

public final class CandidateComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return gu.b.a(((LorneLio.WordSimilarity) obj2).similarity, ((LorneLio.WordSimilarity) obj).similarity);
    }
}
