/*
 * Holds one raw list of entries that starts empty.
 */
package registry;

import java.util.ArrayList;

public final class FactoryList {
    public final ArrayList entries = new ArrayList();
}
