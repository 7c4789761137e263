/*
 * A Gson model for a park's nearby transport and amenity details: six string fields, each bound to
 * the JSON key in its @SerializedName and null when absent. toString, hashCode and equals use all
 * six fields through Commons Lang builders, with hashing and comparison in the same order.
 */
package com.dorsavel.parkmore.bean.parklist.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Infrastructure
{

    @Expose
    @SerializedName("bus")
    private String bus;
    @Expose
    @SerializedName("train")
    private String train;
    @Expose
    @SerializedName("subway")
    private String subway;
    @Expose
    @SerializedName("plane")
    private String plane;
    @Expose
    @SerializedName("restaurant")
    private String restaurant;
    @Expose
    @SerializedName("atm")
    private String atm;

    public String getBus()
    {
        return bus;
    }

    public void setBus(String bus)
    {
        this.bus = bus;
    }

    public String getTrain()
    {
        return train;
    }

    public void setTrain(String train)
    {
        this.train = train;
    }

    public String getSubway()
    {
        return subway;
    }

    public void setSubway(String subway)
    {
        this.subway = subway;
    }

    public String getPlane()
    {
        return plane;
    }

    public void setPlane(String plane)
    {
        this.plane = plane;
    }

    public String getRestaurant()
    {
        return restaurant;
    }

    public void setRestaurant(String restaurant)
    {
        this.restaurant = restaurant;
    }

    public String getAtm()
    {
        return atm;
    }

    public void setAtm(String atm)
    {
        this.atm = atm;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode()
    {
        // Appends bus through atm in declaration order; a null field adds a fixed constant instead
        // of throwing.
        return new HashCodeBuilder().append(bus).append(train).append(subway).append(plane).append(restaurant)
                .append(atm).toHashCode();
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        // This also rejects null, because instanceof is false for it.
        if ((other instanceof Infrastructure) == false)
        {
            return false;
        }
        Infrastructure rhs = ((Infrastructure) other);
        // Each pair compares with String.equals after an identity check, so two nulls count as
        // equal and any difference in case or spacing does not.
        return new EqualsBuilder().append(bus, rhs.bus).append(train, rhs.train).append(subway, rhs.subway)
                .append(plane, rhs.plane).append(restaurant, rhs.restaurant).append(atm, rhs.atm).isEquals();
    }

}
