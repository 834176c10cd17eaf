/*
 * Marker directly under RootType, beside BranchType rather than beneath it.
 */
package app.hierarchy;

public interface SideType extends RootType {}
