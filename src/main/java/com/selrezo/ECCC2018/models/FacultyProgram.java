/*
 * Adds no members to ProgramsItem; it is a separate type with the same Gson fields.
 */
package com.selrezo.ECCC2018.models;

public class FacultyProgram extends ProgramsItem{
}
