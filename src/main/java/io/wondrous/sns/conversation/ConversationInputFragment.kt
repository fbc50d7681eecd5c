/*
 * Declares an SnsFragment subclass that adds no members of its own.
 */
package io.wondrous.sns.conversation

import io.wondrous.sns.fragment.SnsFragment

class ConversationInputFragment : SnsFragment()
