/*
 * Top-level holder for a list of collections and a hot-product string, with plain getters and
 * setters; the collections list is returned as stored and may be null.
 */
package com.cybeto.common.model.main;

import com.cybeto.common.model.BaseReqModel;

import java.util.List;

public class HomeListMo extends BaseReqModel {

    private List<HomeCollectionsMo> collections;
    private String hotProduct;

    public List<HomeCollectionsMo> getCollections() {
        return collections;
    }

    public String getHotProduct() {
        return hotProduct;
    }

    public void setCollections(List<HomeCollectionsMo> collections) {
        this.collections = collections;
    }

    public void setHotProduct(String hotProduct) {
        this.hotProduct = hotProduct;
    }
}
