/*
 * Keeps three use cases passed in at construction, plus LiveData for a message string and for a
 * VerificationState. The context returned by getDispatcher is the inner ExceptionHandler. Any
 * exception that reaches it from a coroutine launched with that context becomes a Failure posted
 * to mutableState. The public message and state fields refer to the same objects as mutableMessage
 * and mutableState.
 */
package io.valretec.authentication.ui.verification;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.usecase.CreateSessionUseCase;
import app.usecase.CreateAccountUseCase;
import app.usecase.StatusUseCase;

import ek.d0_2;

import kotlin.coroutines.CoroutineContext;

import ui.util.Country;

public final class VerificationViewModel extends ViewModel {

  public Country verificationRepository;
  public final StatusUseCase verifyUseCase;
  public final CreateSessionUseCase resendUseCase;
  public final CreateAccountUseCase logoutUseCase;

  public final VerificationViewModel.ExceptionHandler exceptionHandler;

  public final MutableLiveData<String> mutableMessage;
  public final MutableLiveData<String> message;

  public final MutableLiveData<VerificationState> mutableState;
  public final MutableLiveData<VerificationState> state;

   public VerificationViewModel(
               StatusUseCase verifyUseCase,
               CreateSessionUseCase resendUseCase,
               CreateAccountUseCase logoutUseCase) {
      super();
      this.verifyUseCase = verifyUseCase;
      this.resendUseCase = resendUseCase;
      this.logoutUseCase = logoutUseCase;
      // Built before mutableState is assigned; that order works because handleException reads the
      // field only when a failure arrives, after the constructor has finished.
      this.exceptionHandler = this.new ExceptionHandler();
      this.mutableMessage = new MutableLiveData<>();
      this.message = this.mutableMessage;
      this.mutableState = new MutableLiveData<>();
      this.state = this.mutableState;
    }

   /**
    * The context the screen's jobs are launched with: the exception handler, so their failures
    * end in state as Failure.
    */
   public CoroutineContext getDispatcher() {
      return exceptionHandler;
   }

   // Reports coroutine failures as a failure state
   private final class ExceptionHandler extends lj.a_2 implements d0_2 {
      ExceptionHandler() {
         super(d0_2.a_2.f);
      }

      @Override
      public void handleException(CoroutineContext context, Throwable exception) {
         // postValue may be called from any thread; the value reaches observers on the main
         // thread, and of several posts made before delivery only the last is seen.
         mutableState.postValue(new io.valretec.authentication.ui.verification.VerificationState.Failure(exception));
      }
   }
}
