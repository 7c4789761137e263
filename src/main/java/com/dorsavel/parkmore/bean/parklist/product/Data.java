/*
 * Holds one product entry as filled by Gson. Each field takes the JSON key named in its
 * @SerializedName, and @Expose keeps that field in play when Gson is built to skip unexposed
 * fields. equals and hashCode walk the same eight fields in the same order, so two instances that
 * compare equal also hash alike. toString prints every field by reflection.
 */
package com.dorsavel.parkmore.bean.parklist.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Data {


    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * As boxed Integers, area and excessArea stay null, not zero, when their key is missing from
     * the JSON.
     */
    @SerializedName("area")
    @Expose
    private Integer area;
    @SerializedName("excessArea")
    @Expose
    private Integer excessArea;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The three lists start empty, so while the default constructor is used, a response without
     * the key still yields a non-null list. A setter or an explicit JSON null can still leave a
     * list null.
     */
    @SerializedName("tagVoList")
    @Expose
    private List<TagVoList> tagVoList = new ArrayList<TagVoList>();
    @SerializedName("suiteVoList")
    @Expose
    private List<SuiteVoList> suiteVoList = new ArrayList<SuiteVoList>();
    @SerializedName("imageVoList")
    @Expose
    private List<ImageVoList> imageVoList = new ArrayList<ImageVoList>();

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getArea() {
        return area;
    }

    public void setArea(Integer area) {
        this.area = area;
    }

    public Integer getExcessArea() {
        return excessArea;
    }

    public void setExcessArea(Integer excessArea) {
        this.excessArea = excessArea;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<TagVoList> getTagVoList() {
        return tagVoList;
    }

    public void setTagVoList(List<TagVoList> tagVoList) {
        this.tagVoList = tagVoList;
    }

    public List<SuiteVoList> getSuiteVoList() {
        return suiteVoList;
    }

    public void setSuiteVoList(List<SuiteVoList> suiteVoList) {
        this.suiteVoList = suiteVoList;
    }

    public List<ImageVoList> getImageVoList() {
        return imageVoList;
    }

    public void setImageVoList(List<ImageVoList> imageVoList) {
        this.imageVoList = imageVoList;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(id).append(name).append(area).append(excessArea).append(description).append(tagVoList).append(suiteVoList).append(imageVoList).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // The instanceof test lets a subclass instance compare equal; a null argument fails it and
        // returns false.
        if ((other instanceof Data) == false) {
            return false;
        }
        Data rhs = ((Data) other);
        // Lists compare by List.equals, so the same elements in a different order make the objects
        // unequal, and element equality rests on each element type's own equals.
        return new EqualsBuilder().append(id, rhs.id).append(name, rhs.name).append(area, rhs.area).append(excessArea, rhs.excessArea).append(description, rhs.description).append(tagVoList, rhs.tagVoList).append(suiteVoList, rhs.suiteVoList).append(imageVoList, rhs.imageVoList).isEquals();
    }

}
