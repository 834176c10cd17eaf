package app.hierarchy;

/**
 * The marker interface at the top of this hierarchy; BranchType and SideType extend it.
 */
public interface RootType {}
