/*
 * Holds the family phone list; the accessors are named getWhiteContacts and setWhiteContacts but
 * read and write the familyPhones field, which is what Gson fills.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.HomeContactInfo;

import java.util.List;

import com.google.gson.annotations.Expose;

public class FamilyContactResponse extends BaseResponse{
    @Expose
    private List<HomeContactInfo> familyPhones;

    public List<HomeContactInfo> getWhiteContacts() {
        return familyPhones;
    }

    public void setWhiteContacts(List<HomeContactInfo> familyPhones) {
        this.familyPhones = familyPhones;
    }
}
