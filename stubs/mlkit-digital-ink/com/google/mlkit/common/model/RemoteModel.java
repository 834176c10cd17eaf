// Stand-in for com.google.mlkit.common.model.RemoteModel (ML Kit, not served by the registries
// here): a model that is downloaded on demand, named by a unique name.
package com.google.mlkit.common.model;

public abstract class RemoteModel {
    private final String modelName;

    protected RemoteModel(String modelName) {
        this.modelName = modelName;
    }

    public String getUniqueModelNameForPersist() {
        return modelName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RemoteModel && modelName.equals(((RemoteModel) o).modelName);
    }

    @Override
    public int hashCode() {
        return modelName.hashCode();
    }
}
