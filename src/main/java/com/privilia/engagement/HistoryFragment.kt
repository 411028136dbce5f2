package com.privilia.engagement

import androidx.fragment.app.Fragment
import com.targatelematics.targadrive.R

/** The challenges history page of the engagement screen. */
class HistoryFragment : Fragment(R.layout.challenge_history)
