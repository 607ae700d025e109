package com.amap.api.services.geocoder;

/**
 * Part of the AMap search stand-in (see GeocodeSearch): the answer to an address-to-point search,
 * which the app never starts; it only appears in the listener's signature.
 */
public class GeocodeResult {
}
