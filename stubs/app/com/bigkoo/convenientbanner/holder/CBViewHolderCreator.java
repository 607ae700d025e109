package com.bigkoo.convenientbanner.holder;

/**
 * Part of the ConvenientBanner stand-in (see ConvenientBanner): makes one holder per page.
 */
public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
