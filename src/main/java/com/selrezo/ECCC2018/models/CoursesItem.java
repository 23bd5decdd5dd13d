/*
 * Course entries reuse every field and getter of WorkshopsItem without adding any of their own.
 */
package com.selrezo.ECCC2018.models;

public class CoursesItem extends WorkshopsItem{
}
