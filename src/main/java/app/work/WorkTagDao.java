/*
 * Declares WorkTag insertion plus boolean and id-list lookups keyed by a string.
 */
package app.work;

import java.util.List;

public interface WorkTagDao {
    boolean hasWorkSpec(String str);

    void insert(WorkTag workTag);

    List<String> getIds(String str);

    boolean hasTag(String str);
}
