package app.plan

/**
 * Available plans.
 */
enum class Plan {
  /**
   * Declaration order fixes ordinal and compareTo; reordering changes both.
   */
  MONTHLY,
  YEARLY,
  LIFETIME,
  WEEKLY
}
