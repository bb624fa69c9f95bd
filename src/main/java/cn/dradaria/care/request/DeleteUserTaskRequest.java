/*
 * Request body carrying only the id of the task to delete.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

public class DeleteUserTaskRequest {
    @Expose
    private String id;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
