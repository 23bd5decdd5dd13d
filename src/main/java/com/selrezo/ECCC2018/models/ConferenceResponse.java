package com.selrezo.ECCC2018.models;

/**
 * The same reply as a like: status and msg.
 */
public class ConferenceResponse extends LikeResponse {
}
