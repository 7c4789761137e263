/*
 * A Gson model for a park's descriptive text: nine string fields, each bound to the JSON key in
 * its @SerializedName and left null when absent. The getters and setters pass values through
 * unchanged. toString prints the fields by reflection, while hashCode and equals use matching
 * field lists in matching order, so equal objects hash the same.
 */
package com.dorsavel.parkmore.bean.parklist.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Information
{

    /**
     * This field shares its name with the class and its JSON key, and the detail Data holds this
     * object under the key information too, so the JSON nests information inside information.
     */
    @Expose
    @SerializedName("information")
    private String information;
    @Expose
    @SerializedName("investor")
    private String investor;
    @Expose
    @SerializedName("property")
    private String property;
    @Expose
    @SerializedName("propertyRight")
    private String propertyRight;

    /**
     * projectVolume and finishedVolume are strings, so numeric values arrive as text and any
     * arithmetic needs parsing first.
     */
    @Expose
    @SerializedName("projectVolume")
    private String projectVolume;
    @Expose
    @SerializedName("finishedVolume")
    private String finishedVolume;
    @Expose
    @SerializedName("propertyCharges")
    private String propertyCharges;
    @Expose
    @SerializedName("propertyCompany")
    private String propertyCompany;

    @Expose
    @SerializedName("address")
    private String address;

    /**
     * 
     * @return The information
     */
    public String getInformation()
    {
        return information;
    }

    /**
     * 
     * @param information
     *            The information
     */
    public void setInformation(String information)
    {
        this.information = information;
    }

    /**
     * 
     * @return The investor
     */
    public String getInvestor()
    {
        return investor;
    }

    /**
     * 
     * @param investor
     *            The investor
     */
    public void setInvestor(String investor)
    {
        this.investor = investor;
    }

    /**
     * 
     * @return The property
     */
    public String getProperty()
    {
        return property;
    }

    /**
     * 
     * @param property
     *            The property
     */
    public void setProperty(String property)
    {
        this.property = property;
    }

    /**
     * 
     * @return The propertyRight
     */
    public String getPropertyRight()
    {
        return propertyRight;
    }

    /**
     * 
     * @param propertyRight
     *            The propertyRight
     */
    public void setPropertyRight(String propertyRight)
    {
        this.propertyRight = propertyRight;
    }

    public String getProjectVolume()
    {
        return projectVolume;
    }

    public void setProjectVolume(String projectVolume)
    {
        this.projectVolume = projectVolume;
    }

    public String getFinishedVolume()
    {
        return finishedVolume;
    }

    public void setFinishedVolume(String finishedVolume)
    {
        this.finishedVolume = finishedVolume;
    }

    public String getPropertyCharges()
    {
        return propertyCharges;
    }

    public void setPropertyCharges(String propertyCharges)
    {
        this.propertyCharges = propertyCharges;
    }

    public String getPropertyCompany()
    {
        return propertyCompany;
    }

    public void setPropertyCompany(String propertyCompany)
    {
        this.propertyCompany = propertyCompany;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode()
    {
        // A null field adds a fixed constant instead of throwing, so hashing works on a partly
        // filled object.
        return new HashCodeBuilder().append(information).append(investor).append(property).append(propertyRight)
                .append(projectVolume).append(finishedVolume).append(propertyCharges).append(propertyCompany)
                .toHashCode();
    }

    @Override
    public boolean equals(Object other)
    {
        // The same instance returns true before any field comparison.
        if (other == this)
        {
            return true;
        }
        // A null argument fails instanceof and returns false here.
        if ((other instanceof Information) == false)
        {
            return false;
        }
        Information rhs = ((Information) other);
        // Strings compare with String.equals, so two nulls match, while one null against a value,
        // or a difference in case or spacing, makes the objects unequal.
        return new EqualsBuilder().append(information, rhs.information).append(investor, rhs.investor)
                .append(property, rhs.property).append(propertyRight, rhs.propertyRight)
                .append(projectVolume, rhs.projectVolume).append(finishedVolume, rhs.finishedVolume)
                .append(propertyCharges, rhs.propertyCharges).append(propertyCompany, rhs.propertyCompany).isEquals();
    }

}
