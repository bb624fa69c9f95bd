package cn.dradaria.care.request;

import unnamed.SerializedField;

/**
 * Carries only the id string, which is null until setId is called.
 */
public class DeleteUserTaskRequest {
    @SerializedField
    private String id;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
