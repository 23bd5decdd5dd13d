/*
 * A Date under another type name, with the same date, timezone_type and timezone fields and
 * nothing added.
 */
package com.selrezo.ECCC2018.models;

public class Created extends Date{
}
