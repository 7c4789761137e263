/*
 * A Gson model for an entrusted-order payload: eight lists bound to the JSON keys in their
 * @SerializedName, plus an integer userId. Each list starts as an empty ArrayList, so a key
 * missing from the JSON leaves an empty list, while userId stays null. Getters return the stored
 * list itself, so a caller that adds to it changes this object. Setters replace the reference
 * without copying and accept null. Every field carries @Expose, which only has an effect if the
 * Gson in use excludes fields without it.
 */
package com.dorsavel.parkmore.bean.orderlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EntrustOrder
{

    /**
     * Gson reads the element type from the generic declaration to parse each array entry, so the
     * type argument must stay; with a raw List the entries would come back as maps.
     */
    @Expose
    @SerializedName("simpleParkVoList")
    private List<SimpleParkVoList> simpleParkVoList = new ArrayList<SimpleParkVoList>();
    @Expose
    @SerializedName("districts")
    private List<District> districts = new ArrayList<District>();
    /**
     * ProductList here resolves to the class in the orderlist package, which is a different class
     * from the ProductList used by the park detail model.
     */
    @Expose
    @SerializedName("productList")
    private List<ProductList> productList = new ArrayList<ProductList>();
    @Expose
    @SerializedName("suiteAreaTypeList")
    private List<SuiteAreaTypeList> suiteAreaTypeList = new ArrayList<SuiteAreaTypeList>();
    @Expose
    @SerializedName("projectFieldTypeList")
    private List<ProjectFieldTypeList> projectFieldTypeList = new ArrayList<ProjectFieldTypeList>();
    @Expose
    @SerializedName("developStageTypeList")
    private List<DevelopStageTypeList> developStageTypeList = new ArrayList<DevelopStageTypeList>();
    @Expose
    @SerializedName("attentionTypeList")
    private List<AttentionTypeList> attentionTypeList = new ArrayList<AttentionTypeList>();
    @Expose
    @SerializedName("orderTypeList")
    private List<OrderTypeList> orderTypeList = new ArrayList<OrderTypeList>();

    /**
     * 
     * @return The simpleParkVoList
     */
    public List<SimpleParkVoList> getSimpleParkVoList()
    {
        return simpleParkVoList;
    }

    /**
     * 
     * @param simpleParkVoList
     *            The simpleParkVoList
     */
    public void setSimpleParkVoList(List<SimpleParkVoList> simpleParkVoList)
    {
        // Replaces the list outright; passing null makes getSimpleParkVoList return null from then
        // on, and the empty-list default is lost.
        this.simpleParkVoList = simpleParkVoList;
    }

    /**
     * 
     * @return The districts
     */
    public List<District> getDistricts()
    {
        return districts;
    }

    /**
     * 
     * @param districts
     *            The districts
     */
    public void setDistricts(List<District> districts)
    {
        this.districts = districts;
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
     * @return The suiteAreaTypeList
     */
    public List<SuiteAreaTypeList> getSuiteAreaTypeList()
    {
        return suiteAreaTypeList;
    }

    /**
     * 
     * @param suiteAreaTypeList
     *            The suiteAreaTypeList
     */
    public void setSuiteAreaTypeList(List<SuiteAreaTypeList> suiteAreaTypeList)
    {
        this.suiteAreaTypeList = suiteAreaTypeList;
    }

    /**
     * 
     * @return The projectFieldTypeList
     */
    public List<ProjectFieldTypeList> getProjectFieldTypeList()
    {
        return projectFieldTypeList;
    }

    /**
     * 
     * @param projectFieldTypeList
     *            The projectFieldTypeList
     */
    public void setProjectFieldTypeList(List<ProjectFieldTypeList> projectFieldTypeList)
    {
        this.projectFieldTypeList = projectFieldTypeList;
    }

    /**
     * 
     * @return The developStageTypeList
     */
    public List<DevelopStageTypeList> getDevelopStageTypeList()
    {
        return developStageTypeList;
    }

    /**
     * 
     * @param developStageTypeList
     *            The developStageTypeList
     */
    public void setDevelopStageTypeList(List<DevelopStageTypeList> developStageTypeList)
    {
        this.developStageTypeList = developStageTypeList;
    }

    /**
     * 
     * @return The attentionTypeList
     */
    public List<AttentionTypeList> getAttentionTypeList()
    {
        return attentionTypeList;
    }

    /**
     * 
     * @param attentionTypeList
     *            The attentionTypeList
     */
    public void setAttentionTypeList(List<AttentionTypeList> attentionTypeList)
    {
        this.attentionTypeList = attentionTypeList;
    }

    /**
     * 
     * @return The orderTypeList
     */
    public List<OrderTypeList> getOrderTypeList()
    {
        return orderTypeList;
    }

    /**
     * 
     * @param orderTypeList
     *            The orderTypeList
     */
    public void setOrderTypeList(List<OrderTypeList> orderTypeList)
    {
        this.orderTypeList = orderTypeList;
    }

    /**
     * Declared after the accessors; Gson binds by field name and annotation, not by position. A
     * boxed Integer stays null when the key is absent, so unboxing it into an int would throw in
     * that case.
     */
    @Expose
    @SerializedName("userId")
    private Integer userId;

    /**
     * 
     * @return The userId
     */
    public Integer getUserId()
    {
        return userId;
    }

    /**
     * 
     * @param userId
     *            The userId
     */
    public void setUserId(Integer userId)
    {
        this.userId = userId;
    }

}
