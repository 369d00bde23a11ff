package com.lanmelor.diwali.photoframe;

/**
 * The reward that a watched video grants.
 */
public interface RewardItem {
}
