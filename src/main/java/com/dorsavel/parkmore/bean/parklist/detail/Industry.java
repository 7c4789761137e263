/*
 * A Gson model for a park's industry section: five scalar fields and a list of industry types,
 * each bound to the JSON key in its @SerializedName. decoration is a boxed Integer, so it is null
 * rather than 0 when absent, and the list starts empty. toString, hashCode and equals all use the
 * six fields through Commons Lang builders, with hashing and comparison in the same order.
 */
package com.dorsavel.parkmore.bean.parklist.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Industry
{

    @Expose
    @SerializedName("discount")
    private String discount;
    @Expose
    @SerializedName("policy")
    private String policy;
    /**
     * Integer, not int, so callers that unbox it must check for null first.
     */
    @Expose
    @SerializedName("decoration")
    private Integer decoration;
    @Expose
    @SerializedName("liftStandard")
    private String liftStandard;
    @Expose
    @SerializedName("floorLoad")
    private String floorLoad;
    /**
     * Starts empty, so a missing key leaves an empty list; the getter returns this stored list,
     * not a copy.
     */
    @Expose
    @SerializedName("industryTypeList")
    private List<IndustryTypeList> industryTypeList = new ArrayList<IndustryTypeList>();

    /**
     * 
     * @return The discount
     */
    public String getDiscount()
    {
        return discount;
    }

    /**
     * 
     * @param discount
     *            The discount
     */
    public void setDiscount(String discount)
    {
        this.discount = discount;
    }

    /**
     * 
     * @return The policy
     */
    public String getPolicy()
    {
        return policy;
    }

    /**
     * 
     * @param policy
     *            The policy
     */
    public void setPolicy(String policy)
    {
        this.policy = policy;
    }

    /**
     * 
     * @return The decoration
     */
    public Integer getDecoration()
    {
        return decoration;
    }

    /**
     * 
     * @param decoration
     *            The decoration
     */
    public void setDecoration(Integer decoration)
    {
        this.decoration = decoration;
    }

    /**
     * 
     * @return The liftStandard
     */
    public String getLiftStandard()
    {
        return liftStandard;
    }

    /**
     * 
     * @param liftStandard
     *            The liftStandard
     */
    public void setLiftStandard(String liftStandard)
    {
        this.liftStandard = liftStandard;
    }

    /**
     * 
     * @return The floorLoad
     */
    public String getFloorLoad()
    {
        return floorLoad;
    }

    /**
     * 
     * @param floorLoad
     *            The floorLoad
     */
    public void setFloorLoad(String floorLoad)
    {
        this.floorLoad = floorLoad;
    }

    /**
     * 
     * @return The industryTypeList
     */
    public List<IndustryTypeList> getIndustryTypeList()
    {
        return industryTypeList;
    }

    /**
     * 
     * @param industryTypeList
     *            The industryTypeList
     */
    public void setIndustryTypeList(List<IndustryTypeList> industryTypeList)
    {
        this.industryTypeList = industryTypeList;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode()
    {
        // A null field hashes to a fixed constant instead of throwing, so a partly filled Industry
        // can still go into a hash-based collection.
        return new HashCodeBuilder().append(discount).append(policy).append(decoration).append(liftStandard)
                .append(floorLoad).append(industryTypeList).toHashCode();
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        // This also rejects null, because instanceof is false for it.
        if ((other instanceof Industry) == false)
        {
            return false;
        }
        Industry rhs = ((Industry) other);
        // decoration compares through Integer.equals, so two boxed 1s match even when they are
        // distinct objects; industryTypeList compares element by element in order.
        return new EqualsBuilder().append(discount, rhs.discount).append(policy, rhs.policy)
                .append(decoration, rhs.decoration).append(liftStandard, rhs.liftStandard)
                .append(floorLoad, rhs.floorLoad).append(industryTypeList, rhs.industryTypeList).isEquals();
    }

}
