/*
 * A Gson model for the park detail payload: four nested objects (information, base, industry,
 * infrastructure) and two lists (productList, parkImageList). The objects stay null when their
 * keys are absent, while the lists start empty. toString, hashCode and equals all work over these
 * six fields through Commons Lang builders, so two payloads are equal when each nested object and
 * list is equal under its own equals.
 */
package com.dorsavel.parkmore.bean.parklist.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Data
{

    @Expose
    @SerializedName("information")
    private Information information;
    /**
     * ProductList resolves to the class in this detail package, not to the one in orderlist.
     */
    @Expose
    @SerializedName("productList")
    private List<ProductList> productList = new ArrayList<ProductList>();
    @Expose
    @SerializedName("base")
    private Base base;
    @Expose
    @SerializedName("parkImageList")
    private List<ParkImageList> parkImageList = new ArrayList<ParkImageList>();
    @Expose
    @SerializedName("industry")
    private Industry industry;
    @Expose
    @SerializedName("infrastructure")
    private Infrastructure infrastructure;

    /**
     * 
     * @return The information
     */
    public Information getInformation()
    {
        return information;
    }

    /**
     * 
     * @param information
     *            The information
     */
    public void setInformation(Information information)
    {
        this.information = information;
    }

    /**
     * 
     * @return The productList
     */
    public List<ProductList> getProductList()
    {
        return productList;
    }

    /**
     * 
     * @param productList
     *            The productList
     */
    public void setProductList(List<ProductList> productList)
    {
        this.productList = productList;
    }

    /**
     * 
     * @return The base
     */
    public Base getBase()
    {
        return base;
    }

    /**
     * 
     * @param base
     *            The base
     */
    public void setBase(Base base)
    {
        this.base = base;
    }

    /**
     * 
     * @return The parkImageList
     */
    public List<ParkImageList> getParkImageList()
    {
        return parkImageList;
    }

    /**
     * 
     * @param parkImageList
     *            The parkImageList
     */
    public void setParkImageList(List<ParkImageList> parkImageList)
    {
        this.parkImageList = parkImageList;
    }

    /**
     * 
     * @return The industry
     */
    public Industry getIndustry()
    {
        return industry;
    }

    /**
     * 
     * @param industry
     *            The industry
     */
    public void setIndustry(Industry industry)
    {
        this.industry = industry;
    }

    /**
     * 
     * @return The infrastructure
     */
    public Infrastructure getInfrastructure()
    {
        return infrastructure;
    }

    /**
     * 
     * @param infrastructure
     *            The infrastructure
     */
    public void setInfrastructure(Infrastructure infrastructure)
    {
        this.infrastructure = infrastructure;
    }

    @Override
    public String toString()
    {
        // reflectionToString prints each field by reflection, and nested objects appear through
        // their own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode()
    {
        // Fields are appended in the same order equals compares them, and a null field adds a
        // fixed constant, so a partly filled payload hashes without throwing.
        return new HashCodeBuilder().append(information).append(productList).append(base).append(parkImageList)
                .append(industry).append(infrastructure).toHashCode();
    }

    @Override
    public boolean equals(Object other)
    {
        // The same instance returns true at once, before any field comparison.
        if (other == this)
        {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here, while an instance
        // of a subclass passes this check.
        if ((other instanceof Data) == false)
        {
            return false;
        }
        Data rhs = ((Data) other);
        // The lists compare through List.equals, element by element in order, so the same items in
        // a different order make two payloads unequal.
        return new EqualsBuilder().append(information, rhs.information).append(productList, rhs.productList)
                .append(base, rhs.base).append(parkImageList, rhs.parkImageList).append(industry, rhs.industry)
                .append(infrastructure, rhs.infrastructure).isEquals();
    }

}
