package com.dorsavel.parkmore.bean.needlist;

/** One suite order: the same fields as the order just created; type 1 buy, 2 rent. */
public class SuiteOrderVoList extends com.dorsavel.parkmore.bean.need.Data
{
}
