/*
 * Adds no members; sponsors parse from MediaPartnersItem's name, image_url and website_url keys.
 */
package com.selrezo.ECCC2018.models;

public class SponsorsItem extends MediaPartnersItem{
}
