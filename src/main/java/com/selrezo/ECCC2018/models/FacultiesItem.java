/*
 * Adds no members to Faculty; it is the element type of FacultyCategoriesItem's faculties list.
 */
package com.selrezo.ECCC2018.models;

public class FacultiesItem extends Faculty{
}
