/*
 * Holds two lists from one response: categories, each with a name, an int position and an id, and
 * titles, each with content, a string index, a label and a title. Both element types are
 * Parcelable, so single items can be passed through a Parcel. Each one writes its fields in a
 * fixed order, and its protected constructor reads them back in that same order. The outer class
 * itself is not Parcelable, and its lists stay null when a body omits them.
 */
package cn.dradaria.care.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

public class HoTQuestionResponse extends BaseResponse {

    @Expose
    private List<CategorysBean> categorys;
    @Expose
    private List<TitlesBean> titles;

    public List<CategorysBean> getCategorys() {
        return categorys;
    }

    public List<TitlesBean> getTitles() {
        return titles;
    }

    public void setCategorys(List<CategorysBean> categorys) {
        this.categorys = categorys;
    }

    public void setTitles(List<TitlesBean> titles) {
        this.titles = titles;
    }

    public static class CategorysBean implements Parcelable {

        @Expose
        private String category;
        @Expose
        private int index;
        @Expose
        private String categoryid;

        /**
         * Reads string, int, string in exactly the order writeToParcel writes them. Reordering one
         * side alone makes every later read pick up the wrong value.
         */
        protected CategorysBean(Parcel in) {
            category = in.readString();
            index = in.readInt();
            categoryid = in.readString();
        }

        /**
         * The Android framework uses this to rebuild items from a Parcel and to size typed arrays.
         * newArray only allocates, so every slot starts as null.
         */
        public static final Creator<CategorysBean> CREATOR = new Creator<CategorysBean>() {
            @Override
            public CategorysBean createFromParcel(Parcel in) {
                return new CategorysBean(in);
            }

            @Override
            public CategorysBean[] newArray(int size) {
                return new CategorysBean[size];
            }
        };

        public String getCategory() {
            return category;
        }

        public String getCategoryid() {
            return categoryid;
        }

        public int getIndex() {
            return index;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCategoryid(String categoryid) {
            this.categoryid = categoryid;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        /**
         * Zero tells the framework that the written contents hold no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This write order is the contract the constructor above depends on. The flags argument is
         * not consulted.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(category);
            dest.writeInt(index);
            dest.writeString(categoryid);
        }
    }

    public static class TitlesBean implements Parcelable {

        @Expose
        private String content;
        /**
         * Unlike the category index, this index is kept as a string, so it goes through
         * writeString and readString. Any numeric ordering has to parse it first.
         */
        @Expose
        private String index;
        @Expose
        private String label;
        @Expose
        private String title;

        /**
         * Reads four strings in write order: content, index, label, title. A null written with
         * writeString comes back as null.
         */
        protected TitlesBean(Parcel in) {
            content = in.readString();
            index = in.readString();
            label = in.readString();
            title = in.readString();
        }

        public static final Creator<TitlesBean> CREATOR = new Creator<TitlesBean>() {
            @Override
            public TitlesBean createFromParcel(Parcel in) {
                return new TitlesBean(in);
            }

            @Override
            public TitlesBean[] newArray(int size) {
                return new TitlesBean[size];
            }
        };

        public String getContent() {
            return content;
        }

        public String getIndex() {
            return index;
        }

        public String getLabel() {
            return label;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Matches the constructor's read order exactly. A new field must go in at the same
         * position in both places.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeString(index);
            dest.writeString(label);
            dest.writeString(title);
        }
    }
}
